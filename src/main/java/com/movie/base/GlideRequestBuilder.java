/*
 * Subclasses Glide's RequestBuilder and adds no behaviour, so requests are typed under the app's
 * own builder name.
 */
package com.movie.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/** The app's typed request builder (what Glide's annotation processor names GlideRequest). */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * The arguments are the same as RequestBuilder's, in the same order, and are passed straight
     * through.
     */
    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
