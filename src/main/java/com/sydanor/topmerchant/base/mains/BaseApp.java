/*
 * Holds the single Application object for static access and keeps a list of live activities so
 * they can all be finished at once. When initialize is called, it sets up the Kalle HTTP client
 * and the Album picker. Kalle gets JsonConverter for responses plus a logging interceptor and a
 * signing interceptor. Album gets a loader that draws images with Glide.
 */
package com.sydanor.topmerchant.base.mains;

import android.app.Activity;
import android.app.Application;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sydanor.topmerchant.base.https.JsonConverter;
import com.sydanor.topmerchant.base.https.LoggerInterceptor;
import com.sydanor.topmerchant.base.https.SignInterceptor;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The Application. Keeps the live activities (BaseActivity adds and removes itself) so logout can
 * close them all.
 */
public class BaseApp extends Application {
    /**
     * Set in onCreate and null before that, so static helpers such as AppConfig.get must not run
     * earlier.
     */
    private static BaseApp instance;

    /**
     * A plain ArrayList: an activity added twice is held twice, and remove drops only one copy.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 初始化网络请求和相册，WelActivity 启动时调用
     */
    public void initialize() {
        // Requests made after this config is set are parsed by JsonConverter and pass through the
        // logging interceptor, then SignInterceptor, in the order added.
        Kalle.setConfig(KalleConfig.newBuilder()
                .converter(new JsonConverter(this))
                .addInterceptor(new LoggerInterceptor("TopMerchant", true))
                .addInterceptor(new SignInterceptor())
                .build());
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new GlideAlbumLoader())
                .build());
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有界面. Iterates over a copy, since a finishing activity removes itself in onDestroy.
     */
    public void removeActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * Album 用 Glide 加载图片，e.g. the photos PicBeforeAndAfterActivity previews.
     */
    private static class GlideAlbumLoader implements AlbumLoader {
        @Override
        public void load(ImageView imageView, AlbumFile albumFile) {
            // An AlbumFile is loaded by its file path through the String overload, so both kinds
            // of input share one Glide chain.
            load(imageView, albumFile.getPath());
        }

        @Override
        public void load(ImageView imageView, String url) {
            // Glide is tied to the ImageView's context, so the load follows that context's
            // lifecycle.
            Glide.with(imageView.getContext())
                    .load(url)
                    .crossFade()
                    .into(imageView);
        }
    }
}
