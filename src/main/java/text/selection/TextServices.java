/*
 * Holds the text toolbar, clipboard and text input service for text selection. The fields are
 * static, so INSTANCE and any other access share one set.
 */
package text.selection;

import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.TextToolbar;
import androidx.compose.ui.text.input.TextInputService;

final class TextServices {
    private static TextToolbar textToolbar;
    private static ClipboardManager clipboard;
    private static TextInputService textInputService;
    /**
     * Only instance, since the constructor is private.
     */
    public static final TextServices INSTANCE = new TextServices();

    public final TextToolbar getTextToolbar() {
        // Null until setTextToolbar runs; setting again replaces the earlier value.
        return textToolbar;
    }

    public final void setTextToolbar(TextToolbar toolbar) {
        textToolbar = toolbar;
    }

    public final ClipboardManager getClipboard() {
        return clipboard;
    }

    public final void setClipboard(ClipboardManager newClipboard) {
        // Replaces the clipboard for every caller at once.
        clipboard = newClipboard;
    }

    public final TextInputService getTextInputService() {
        return textInputService;
    }

    public final void setTextInputService(TextInputService service) {
        textInputService = service;
    }

    private TextServices() {
    }
}
