package com.movie.base;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/** The app's request options (what Glide's annotation processor names GlideOptions). */
public final class ImageRequestOptions extends RequestOptions {

    /** Copies the given options into this one. */
    @NonNull
    public ImageRequestOptions wrap(@NonNull BaseRequestOptions<?> options) {
        return (ImageRequestOptions) apply(options);
    }
}
