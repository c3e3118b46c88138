// Stand-in for the view-binding library "butterfork" (a ButterKnife-like library), which no registry
// serves. It binds a target through its generated Target$$ViewBinder class and unbinds it again.
package butterfork;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ButterFork {
    private static final Map<Class<?>, ViewBinder> BINDERS = new HashMap<Class<?>, ViewBinder>();

    /** Implemented by each generated Target$$ViewBinder. */
    public interface ViewBinder {
        void bind(Finder finder, Object target, Object source);

        void unbind(Object target);
    }

    /** Finds the views of a source view for a binder; the "who" labels name the field in errors. */
    public static class Finder {
        String who;

        /** The view with the id inside the source view. */
        public View findRequiredView(Object source, int id, String who) {
            this.who = who;
            View view = ((View) source).findViewById(id);
            if (view == null) {
                throw new IllegalStateException("No view with id " + id + " for " + who);
            }
            return view;
        }

        /** The found view as the type of the field it is assigned to; ButterFork.bind reports a wrong type. */
        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            this.who = who;
            return (T) view;
        }
    }

    /** Binds the target's fields to the views inside the source view. */
    public static void bind(Object target, View source) {
        Finder finder = new Finder();
        try {
            binder(target).bind(finder, target, source);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View of the wrong type for " + finder.who, e);
        }
    }

    /** Clears the fields that binding set. */
    public static void unbind(Object target) {
        binder(target).unbind(target);
    }

    private static synchronized ViewBinder binder(Object target) {
        Class<?> type = target.getClass();
        ViewBinder binder = BINDERS.get(type);
        if (binder == null) {
            try {
                binder = (ViewBinder) Class.forName(type.getName() + "$$ViewBinder").newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("No view binder for " + type.getName(), e);
            }
            BINDERS.put(type, binder);
        }
        return binder;
    }
}
