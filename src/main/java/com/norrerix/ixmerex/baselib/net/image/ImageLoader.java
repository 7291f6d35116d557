/*
 * Wraps Glide so callers pick a Config preset instead of building requests. Each URL request
 * starts in builder, which asks for a Bitmap, caches source and transformed results on disk and
 * forwards outcomes to an optional LoaderListener. load then adds the placeholder and rounding and
 * binds the result to the ImageView, while loadBitmap only preloads into the cache. Round does the
 * rounding by centre-cropping to the target size and painting through a bitmap shader.
 */
package com.norrerix.ixmerex.baselib.net.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixmerex.norrerix.R;
import com.norrerix.ixmerex.baselib.net.image.listener.LoaderListener;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;

/**
 * 图片加载（Glide）。
 */
public class ImageLoader {

    /**
     * 加载配置：占位图（0 为无）和圆角（0 无圆角，-1 圆形，其余为圆角 dp）。
     */
    public static class Config {
        final int placeholder;
        final int corners;

        Config(int placeholder, int corners) {
            this.placeholder = placeholder;
            this.corners = corners;
        }
    }

    /**
     * The preset corners differ: circleConfig's -1 draws a circle, cornersConfig rounds by 5 dp,
     * and noLoadingConfig shows no placeholder and keeps square corners.
     */
    public static final Config defaultConfig = new Config(R.mipmap.lib_img_default, 0);
    public static final Config circleConfig = new Config(R.mipmap.lib_img_head, -1);
    public static final Config cornersConfig = new Config(R.mipmap.lib_img_default, 5);
    public static final Config noLoadingConfig = new Config(0, 0);

    public static void load(ImageView view, String url) {
        load(view, url, defaultConfig, null);
    }

    /**
     * 加载本地图片资源。
     */
    public static void load(ImageView view, int resId) {
        // Resource loads bypass builder, so they get no disk cache strategy, listener or Config.
        Glide.with(view.getContext()).load(resId).into(view);
    }

    public static void load(ImageView view, String url, Config config) {
        load(view, url, config, null);
    }

    public static void load(ImageView view, String url, Config config, LoaderListener listener) {
        Context context = view.getContext();
        BitmapRequestBuilder<String, Bitmap> builder = builder(context, url, listener);
        if (config.placeholder != 0) {
            // The same drawable doubles as the error image, so a failed load keeps showing the
            // placeholder.
            builder.placeholder(config.placeholder).error(config.placeholder);
        }
        if (config.corners != 0) {
            // Creating a new Round per call still shares cache entries, because Glide keys
            // transformations by getId, which depends only on corners.
            builder.transform(new Round(context, config.corners));
        }
        builder.into(view);
    }

    /**
     * 加载原图（如预先缓存），listener 可为 null。
     */
    public static void loadBitmap(Context context, String url, LoaderListener listener) {
        builder(context, url, listener).preload();
    }

    private static BitmapRequestBuilder<String, Bitmap> builder(Context context, String url, final LoaderListener listener) {
        BitmapRequestBuilder<String, Bitmap> builder = Glide.with(context).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (listener != null) {
            builder.listener(new RequestListener<String, Bitmap>() {
                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    listener.onError(e);
                    // Returning false keeps Glide's normal handling, so the target still gets the
                    // bitmap or the error drawable; the listener only observes.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    listener.onSuccess(resource);
                    return false;
                }
            });
        }
        return builder;
    }

    /**
     * 居中裁剪后画成圆形（corners = -1）或圆角。
     */
    private static class Round extends BitmapTransformation {
        private final int corners;
        private final float radius;

        Round(Context context, int corners) {
            super(context);
            this.corners = corners;
            // The radius is in pixels: 5 dp at density 2.0 gives 10.5, truncated to 10 px. Circles
            // ignore it.
            radius = ScreenUtil.dp2px(context, corners);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            if (corners < 0) {
                // A circle needs a square: for 200 x 120, both sides become 120 and the radius
                // becomes 60.
                outWidth = outHeight = Math.min(outWidth, outHeight);
            }
            Bitmap cropped = TransformationUtils.centerCrop(null, toTransform, outWidth, outHeight);
            Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The crop is the same size as the result, so the shader maps it one to one, and the
            // rounded rectangle cuts off the corners.
            paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = corners < 0 ? outWidth / 2f : radius;
            new Canvas(result).drawRoundRect(new RectF(0, 0, outWidth, outHeight), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            return "ImageLoader.Round" + corners;
        }
    }
}
