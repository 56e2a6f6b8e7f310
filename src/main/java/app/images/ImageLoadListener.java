package app.images;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener reduced to the two outcomes: loaded with the resource, or failed. It
 * returns false, so Glide still puts the image into its target.
 */
public abstract class ImageLoadListener<T> implements RequestListener<T> {
    public abstract void onLoaded(T resource);

    public abstract void onFailed();

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        onFailed();
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onLoaded(resource);
        return false;
    }
}
