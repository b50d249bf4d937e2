/*
 * Extends Glide's RequestManager so that request builders come back as GlideRequestBuilder and
 * applied options are kept as ImageRequestOptions. asBitmap, asDrawable and loadUrl delegate to
 * the superclass, which creates builders through as(). The casts in those methods hold because
 * as() is overridden here to construct GlideRequestBuilder.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.movie.base.GlideRequestBuilder;
import com.movie.base.ImageRequestOptions;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> type) {
        // Every typed builder the superclass creates passes through this method, which is why the
        // casts elsewhere in this class succeed.
        return new GlideRequestBuilder<>(glide, this, type, context);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions target) {
        // Options that are already ImageRequestOptions are stored unchanged; any other
        // RequestOptions are first wrapped in a new ImageRequestOptions.
        if (target instanceof ImageRequestOptions) {
            super.setRequestOptions(target);
        } else {
            super.setRequestOptions(new ImageRequestOptions().wrap(target));
        }
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> loadUrl(@Nullable String url) {
        // Goes through the superclass load(String), which builds a Drawable request via asDrawable
        // and therefore via as().
        return (GlideRequestBuilder<Drawable>) super.load(url);
    }
}
