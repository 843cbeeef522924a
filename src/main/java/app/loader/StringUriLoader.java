/*
 * Turns a string model into a Uri and hands it to a Uri loader for the same data type; the three
 * nested factories differ only in the data type they request from the multi-factory.
 */
package app.loader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;

import load.Options;

public final class StringUriLoader<DataT> implements ModelLoader<String, DataT> {
  public final ModelLoader<Uri, DataT> uriLoader;
  public static final class StringAssetFileDescriptorFactory implements ModelLoaderFactory<String,AssetFileDescriptor>{

    @Override
    public ModelLoader<String, AssetFileDescriptor> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new StringUriLoader<AssetFileDescriptor>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }
  }

  public static final class StringParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
    @NonNull
    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new StringUriLoader<ParcelFileDescriptor>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }
  }

  public static final class StringInputStreamFactory implements ModelLoaderFactory<String, InputStream> {
    @NonNull
    @Override
    public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new StringUriLoader<InputStream>(multiFactory.build(Uri.class, InputStream.class));
    }
  }

  public StringUriLoader(ModelLoader<Uri, DataT> uriLoader) {
    this.uriLoader = uriLoader;
  }

  @Nullable
  @Override
  public LoadData<DataT> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
		Uri uri;
		if (TextUtils.isEmpty(model)) {
			uri = null;
		} else if (model.charAt(0) == '/') {
			uri = Uri.fromFile(new File(model));
		} else {
			uri = Uri.parse(model);
			String scheme = uri.getScheme();
			if (scheme == null) {
				uri = Uri.fromFile(new File(model));
			}
		}
    LoadData<DataT> result = null;
    // The Uri loader is asked only about Uris it reports it handles; otherwise null tells the
    // caller nothing can be loaded, since handles here accepts every string.
    if (uri != null && uriLoader.handles(uri)) {
       result = uriLoader.buildLoadData(uri, width, height, options);
    }
    return result;
  }

  @Override
  public boolean handles(@NonNull String model) {
    return true;
  }
}
