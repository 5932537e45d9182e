package d0;

import android.content.Context;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the obfuscated animation view (a renderer). It opens the animation asset, so that a
 * missing one fails as in the real view, and keeps whether the animation plays; it renders nothing.
 */
public class j_2 extends ImageView {
    private boolean playing;

    public j_2(Context context) {
        super(context);
    }

    public void setAnimation(String assetName) {
        try (InputStream ignored = getContext().getAssets().open(assetName)) {
            // Only opened: this stand-in does not parse or render the animation.
        } catch (IOException e) {
            throw new IllegalStateException("Unable to open asset " + assetName, e);
        }
    }

    /** Starts the animation. */
    public void v() {
        playing = true;
    }

    /** Cancels the animation. */
    public void j() {
        playing = false;
    }
}
