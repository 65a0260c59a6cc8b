/*
 * Holds what a font-provider emoji load needs: the request, the helper that performs the fetch,
 * and the application context. fetchFonts turns every failure into a RuntimeException with a short
 * reason, and cleanup clears the callback under the lock.
 */
package fontload;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/**
 * Loads the emoji font from a font provider (emoji2's FontRequestMetadataLoader, private to
 * FontRequestEmojiCompatConfig, so written here). DispatchTask 21 builds the metadata from it.
 */
public final class FontLoader {
    /**
     * Guards callback; cleanup clears it while holding this lock.
     */
    public final Object lock = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback callback;
    public final FontRequestEmojiCompatConfig.FontProviderHelper helper;
    public final Context context;
    public final FontRequest request;

    public FontLoader(Context context, FontRequest request, FontRequestEmojiCompatConfig.FontProviderHelper helper) {
        // Only the application context is kept, not the context passed in.
        this.context = context.getApplicationContext();
        this.request = request;
        this.helper = helper;
    }

    /** The provider's first font; a failed fetch or an empty result throws. */
    public FontsContractCompat.FontInfo fetchFonts() {
        FontsContractCompat.FontFamilyResult result;
        try {
            result = helper.fetchFonts(context, request);
        } catch (Exception e) {
            // Any exception from the helper, checked or not, becomes this RuntimeException with
            // the cause attached.
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) throw new RuntimeException("fetchFonts failed (empty result)");
        // Only the first font is used, even when the provider returns several.
        return fonts[0];
    }

    /** Drops the callback once the load has finished either way. */
    public void cleanup() {
        synchronized (lock) {
            callback = null;
        }
    }
}
