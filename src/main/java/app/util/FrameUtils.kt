/*
 * Stateless helpers for frame records. They check and cap how much of a frame's 100-unit total
 * brood, perga and honey may take, average those amounts over frames and audit snapshots, renumber
 * frames after deletions, and create empty active frames in bulk. Each helper is called through
 * the companion object and works only on its arguments, except that renumbering writes the index
 * of each frame it keeps.
 */
package app.util

import app.enums.FrameStatus
import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.audit.FrameAudit
import java.util.ArrayList
import java.util.Date
import logging.Logger

/**
 * The private constructor and the abstract modifier leave the companion functions as the only way
 * to use this type.
 */
abstract class FrameUtils private constructor() {

    companion object {
        fun isFreeSpace(brood: Int, perga: Int, honey: Int, frame: Frame, space: Int): Boolean {
            // Only the first positive argument, checked in the order brood, perga, honey, replaces
            // the frame's stored amount of that kind; the other two amounts come from the frame.
            // Example: brood 30 with frame perga 40 and honey 20 gives 90, which fits. If all
            // three arguments are zero or below, the total is 0 and the check passes.
            val currentSpace =
                if (brood > 0) {
                    brood + frame.perga + frame.honey
                } else if (perga > 0) {
                    perga + frame.brood + frame.honey
                } else if (honey > 0) {
                    honey + frame.brood + frame.perga
                } else {
                    0
                }
            Logger.debug(
                "is free space: brood %d, perga %d, honey %d, still free %d",
                brood,
                perga,
                honey,
                currentSpace,
            )
            return currentSpace <= 100
        }

        fun calculateMaxValue(frame: Frame, space: Int): Int {
            // A stored sum above 100 gives a negative result, e.g. 50 + 40 + 30 leaves -20.
            val maxValue = 100 - (frame.brood + frame.perga + frame.honey)

            Logger.debug("max value %d", maxValue)
            return maxValue
        }

        // Drops deleted frames and renumbers the rest starting at 1
        fun reindexFrames(frames: List<Frame>): List<Frame> {
            val mappedFrames = ArrayList<Frame>()

            for (item in frames) {
                if (item.status != FrameStatus.DELETED) {
                    mappedFrames.add(item)
                }
            }

            // indexOf compares with equals, so two equal kept entries both get the first one's
            // number. The kept frames are the caller's own objects, so the caller sees their new
            // index values.
            mappedFrames.forEach {
                it.index = mappedFrames.indexOf(it) + 1
            }

            return mappedFrames
        }

        fun averagePerga(frames: java.util.ArrayList<Frame>): Double {
            var perga = 0

            for (item in frames) {
                perga += item.perga
            }

            // An integer sum is divided by the count as a Double, so an empty list yields NaN from
            // 0.0 / 0.
            return perga.toDouble() / frames.size
        }

        fun averageHoney(frames: java.util.ArrayList<Frame>): Double {
            var honey = 0

            for (item in frames) {
                honey += item.honey
            }

            return honey.toDouble() / frames.size
        }

        fun averageWeightedHoney(frames: java.util.ArrayList<Frame>): Double {
            var honey = 0.00

            for (item in frames) {
                // Each frame's honey is scaled by its cappedHoney percentage, e.g. honey 50 with
                // cappedHoney 40 adds 20.0.
                honey += item.honey * (item.cappedHoney.toDouble() / 100)
            }

            return honey / frames.size
        }

        fun averageBrood(frames: java.util.ArrayList<Frame>): Double {
            var brood = 0

            for (item in frames) {
                brood += item.brood
            }

            return brood.toDouble() / frames.size
        }

        fun averageAuditPerga(frames: java.util.ArrayList<FrameAudit>): Double {
            var perga = 0

            for (item in frames) {
                // The !! throws NullPointerException as soon as any audit lacks perga; the audit
                // averages below fail the same way on their own field.
                perga += item.perga!!
            }

            return perga.toDouble() / frames.size
        }

        fun averageAuditHoney(frames: java.util.ArrayList<FrameAudit>): Double {
            var honey = 0

            for (item in frames) {
                honey += item.honey!!
            }

            return honey.toDouble() / frames.size
        }

        fun averageAuditCappedHoney(frames: java.util.ArrayList<FrameAudit>): Double {
            var capped_honey = 0

            for (item in frames) {
                capped_honey += item.cappedHoney!!
            }

            return capped_honey.toDouble() / frames.size
        }

        fun averageAuditBrood(frames: java.util.ArrayList<FrameAudit>): Double {
            var brood = 0

            for (item in frames) {
                brood += item.brood!!
            }

            return brood.toDouble() / frames.size
        }

        fun createFrames(
            index: Int,
            hiveId: String,
            startIndex: Int,
            userManager: UserSession,
        ): ArrayList<Frame> {
            val frames = ArrayList<Frame>()

            // Creates index frames numbered from startIndex upward, e.g. index 3 from 5 gives 5,
            // 6, 7; a count of zero or less returns an empty list. Each frame starts ACTIVE with
            // fresh timestamps and an id from userManager.
            repeat(index) {
                frames.add(
                    Frame(
                        startIndex + it,
                        0,
                        0,
                        0,
                        0,
                        0,
                        hiveId,
                        Date(),
                        Date(),
                        null,
                        FrameStatus.ACTIVE,
                        userManager.newId(),
                    ),
                )
            }

            return frames
        }
    }
}
