package text.selection;

import i0.i0_2;
import i0.u1_2;

/**
 * Static, process-wide slots. A setter replaces the value for every caller, getters return null
 * until set, and nothing is synchronized.
 */
final class TextServices {
    private static u1_2 textToolbar;
    private static i0_2 clipboard;
    private static k0.a_2 textInputService;
    public static final TextServices INSTANCE = new TextServices();

    public final u1_2 getTextToolbar() {
        return textToolbar;
    }

    public final void setTextToolbar(u1_2 toolbar) {
        textToolbar = toolbar;
    }

    public final i0_2 getClipboard() {
        return clipboard;
    }

    public final void setClipboard(i0_2 newClipboard) {
        clipboard = newClipboard;
    }

    public final k0.a_2 getTextInputService() {
        return textInputService;
    }

    public final void setTextInputService(k0.a_2 service) {
        textInputService = service;
    }

    private TextServices() {
    }
}
