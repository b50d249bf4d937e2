package app.glide;

import com.bumptech.glide.module.AppGlideModule;

/** The app's Glide module; com.bumptech.glide.GeneratedAppGlideModuleImpl hands Glide to it. */
public final class AppGlideConfigModule extends AppGlideModule {
}
