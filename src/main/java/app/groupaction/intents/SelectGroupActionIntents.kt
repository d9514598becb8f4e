/*
 * Builds an explicit Intent for SelectGroupActionActivity. Unlike the other group-action intents,
 * it carries no apiary id.
 */
package app.groupaction.intents

import android.content.Context
import android.content.Intent

import com.supersonic.evvaria.activities.grupaction.SelectGroupActionActivity

fun Context.selectGroupActionIntent() =
    Intent(this, SelectGroupActionActivity::class.java)
