/*
 * Holds a task and its child tasks in public fields; the accessor methods return those same
 * references, not copies.
 */
package app.evvaria.dto;

import com.supersonic.evvaria.mvp.model.Task;

import java.util.List;

/**
 * A top-level task with its subtasks, as the task queries return it.
 */
public class ParentTask {
    public Task task;

    public List<Task> children;

    public Task task() {
        return task;
    }

    public List<Task> children() {
        return children;
    }
}
