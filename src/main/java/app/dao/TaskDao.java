/*
 * Declares task persistence: writes take one Task, and lookups go by id, by name or by store.
 * Ranged reads take a start and an end Date and return ParentTask groupings, either wrapped in an
 * RxJava Maybe or as plain lists; getRangeAll returns flat Task rows, and observeRangeByStatus
 * also takes a target string.
 */
package app.dao;

import com.supersonic.evvaria.mvp.model.Task;

import java.util.Date;
import java.util.List;

import app.evvaria.dto.ParentTask;
import io.reactivex.Maybe;

/**
 * Persistence operations for tasks; the observe* queries emit top-level tasks with their subtasks.
 */
public interface TaskDao {
    void insert(Task task);

    void delete(Task task);

    void update(Task task);

    Maybe<List<ParentTask>> observeRangeAll(Date start, Date end);

    Maybe<List<ParentTask>> observeRange(Date start, Date end);

    Maybe<List<ParentTask>> observeRangeOrdered(Date start, Date end);

    Maybe<List<ParentTask>> observeRangeByStatus(Date start, Date end, String target);

    List<ParentTask> getRange(Date start, Date end);

    List<Task> getRangeAll(Date start, Date end);

    Task getById(String id);

    List<Task> findByName(String name);

    List<String> findByStore(String store);
}
