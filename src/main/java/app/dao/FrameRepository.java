/*
 * Declares storage of frames and of their audit records, looked up by inspection id together with
 * a frame or hive id. The default deleteFrame and deleteFrames both end in the three-argument
 * deleteFrame. Helper gives implementations ready loops over insertFrame, updateFrame and
 * findFrameByLocalId, from which list operations can be built.
 */
package app.dao;

import com.supersonic.evvaria.mvp.model.Frame;
import com.supersonic.evvaria.mvp.model.audit.FrameAudit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.enums.FrameStatus;

/**
 * Persistence operations for frames and their audit records; a deleted frame keeps its row and
 * only its status becomes DELETED.
 */
public interface FrameRepository {
    void insertFrames(ArrayList<Frame> items);

    void insertFrame(Frame frame);

    void insertFrameAudit(FrameAudit auditFrame);

    void updateFrame(Frame frame);

    void updateFrameAudit(FrameAudit auditFrame);

    void updateFrames(ArrayList<Frame> items);

    /**
     * Stores new frames and updates the stored ones.
     */
    void saveFrames(ArrayList<Frame> items);

    /**
     * Writes whatever status it is given; only the one-argument form fixes it to DELETED.
     */
    void deleteFrame(String localId, FrameStatus status, Date modified);

    // Marks the frame DELETED at the current time.
    default void deleteFrame(String localId) {
        deleteFrame(localId, FrameStatus.DELETED, new Date());
    }

    /**
     * Each frame gets its own new Date, so the stamps may differ slightly. An empty list does
     * nothing, and a null list throws NullPointerException at the loop.
     */
    default void deleteFrames(List<Frame> frames) {
        for (Frame frame : frames) {
            deleteFrame(frame.getLocalId());
        }
    }

    Frame findFrameByLocalId(String localId);

    // Frames of the hive that are not DELETED, by index.
    List<Frame> getFramesByHive(String hiveId);

    List<Frame> getFrames(String hiveId);

    List<Frame> getAllFrames();

    List<FrameAudit> getAllFrameAudits();

    List<FrameAudit> findFramesIn(String[] inspectionIds, String hiveId);

    FrameAudit findFrameAudit(String inspectionId, String frameId);

    /**
     * The per-item loops behind the batch methods; the implementation wraps each in one
     * transaction.
     */
    final class Helper {
        /**
         * Private, so Helper is never instantiated; its methods are all static.
         */
        private Helper() {
        }

        public static void insertAll(FrameRepository repository, List<Frame> items) {
            for (Frame frame : items) {
                repository.insertFrame(frame);
            }
        }

        public static void updateAll(FrameRepository repository, List<Frame> items) {
            for (Frame frame : items) {
                repository.updateFrame(frame);
            }
        }

        // A frame with no stored row is inserted, any other is updated in place.
        public static void upsertAll(FrameRepository repository, List<Frame> items) {
            for (Frame frame : items) {
                // One lookup per frame, so n frames make up to 2n calls. A local id repeated in
                // the list is inserted the first time and updated the second, and a list of a
                // stored frame A and a new frame B updates A and inserts B.
                if (repository.findFrameByLocalId(frame.getLocalId()) == null) {
                    repository.insertFrame(frame);
                } else {
                    repository.updateFrame(frame);
                }
            }
        }
    }
}
