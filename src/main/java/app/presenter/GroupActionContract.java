/*
 * Its parameter is GroupActionActivity itself, so a subclass instance is injected only with that
 * class's fields.
 */
package app.presenter;

import com.supersonic.evvaria.activities.grupaction.GroupActionActivity;

/**
 * The activity component's entry point that fills the injected fields of a group action with no
 * injector of its own.
 */
public interface GroupActionContract {
	void inject(GroupActionActivity instance);
}
