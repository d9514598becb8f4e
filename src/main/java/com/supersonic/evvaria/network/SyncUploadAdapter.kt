/*
 * Serializes a sync upload for Moshi by turning a SyncRequest into a SyncUploadJson that holds its
 * objects and its ParentType. The type alone decides which model list the objects are treated as.
 * Each history type shares the list type of its live counterpart, and colonies map to Family.
 * Types with no branch are logged and sent as an empty list that still carries the type.
 */
package com.supersonic.evvaria.network

import app.evvaria.dto.SyncRequest

import com.squareup.moshi.ToJson

import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Feeding
import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.Harvest
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Medicine
import com.supersonic.evvaria.mvp.model.Note
import com.supersonic.evvaria.mvp.model.Product
import com.supersonic.evvaria.mvp.model.Queen
import com.supersonic.evvaria.mvp.model.Store
import com.supersonic.evvaria.mvp.model.Task
import com.supersonic.evvaria.mvp.model.Transaction
import com.supersonic.evvaria.mvp.model.VetInspection
import com.supersonic.evvaria.network.modelJson.SyncUploadJson

import app.enums.ParentType
import logging.Logger

class SyncUploadAdapter {
    @ToJson
    fun toJson(syncObject: SyncRequest): SyncUploadJson {
        // The casts only narrow the static type. Generic element types are erased at runtime, so
        // the list contents are not checked here and must already match the type. For example, a
        // HISTORY_HIVE request with two Hive objects becomes a SyncUploadJson holding those two
        // hives and the type HISTORY_HIVE.
        return when (syncObject.type) {
            ParentType.APIARY -> SyncUploadJson(syncObject.objects as List<Apiary>,
                syncObject.type)
            ParentType.HIVE, ParentType.HISTORY_HIVE -> SyncUploadJson(syncObject.objects as List<Hive>,
                syncObject.type)
            ParentType.QUEEN, ParentType.HISTORY_QUEEN -> SyncUploadJson(syncObject.objects as List<Queen>,
                syncObject.type)
            ParentType.COLONY, ParentType.HISTORY_COLONY -> SyncUploadJson(syncObject.objects as List<Family>,
                syncObject.type)
            ParentType.INSPECTION -> SyncUploadJson(syncObject.objects as List<Inspection>,
                syncObject.type)
            ParentType.FRAME -> SyncUploadJson(syncObject.objects as List<Frame>,
                syncObject.type)
            ParentType.FEEDING -> SyncUploadJson(syncObject.objects as List<Feeding>,
                syncObject.type)
            ParentType.HARVEST -> SyncUploadJson(syncObject.objects as List<Harvest>,
                syncObject.type)
            ParentType.MEDICINE -> SyncUploadJson(syncObject.objects as List<Medicine>,
                syncObject.type)
            ParentType.NOTE -> SyncUploadJson(syncObject.objects as List<Note>,
                syncObject.type)
            ParentType.VETS -> SyncUploadJson(syncObject.objects as List<VetInspection>,
                syncObject.type)
            ParentType.TRANSACTION -> SyncUploadJson(syncObject.objects as List<Transaction>,
                syncObject.type)
            ParentType.TASK -> SyncUploadJson(syncObject.objects as List<Task>,
                syncObject.type)
            ParentType.STORE -> SyncUploadJson(syncObject.objects as List<Store>,
                syncObject.type)
            ParentType.PRODUCT -> SyncUploadJson(syncObject.objects as List<Product>,
                syncObject.type)
            else -> {
                Logger.d("Unknown object type to upload")
                // Keeping the type while dropping the objects means the upload still names its
                // kind but carries no items.
                SyncUploadJson(emptyList(), syncObject.type)
            }
        }
    }
}
