package app.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;

import load.Options;

/**
 * A loader for local app resources from {@link android.net.Uri Uri}s.
 *
 * @param <DataT> The type of data that will be loaded for a given Uri (InputStream,
 *                AssetFileDescriptor, etc).
 */
public final class ResourceUriLoader<DataT> implements ModelLoader<Uri, DataT> {

  public final Context context;
  public final ModelLoader<Integer, DataT> integerLoader;

  /**
   * Factory for loading {@link InputStream}s from Uris.
   */
  public static final class UriInputStreamFactory
      implements ModelLoaderFactory<Uri, InputStream> {

    public final Context context;

    public UriInputStreamFactory(Context context) {
      this.context = context;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
      // Each Uri is turned into an id and handed to the Integer loader for the same data type.
      return new ResourceUriLoader<>(context, multiFactory.build(Integer.class, InputStream.class));
    }
  }

  /**
   * Factory for loading {@link AssetFileDescriptor}s from Uris.
   */
  public static final class UriAssetFileDescriptorFactory
      implements ModelLoaderFactory<Uri, AssetFileDescriptor> {

    public final Context context;

    public UriAssetFileDescriptorFactory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(
        @NonNull MultiModelLoaderFactory multiFactory) {
      return new ResourceUriLoader<>(context,
          multiFactory.build(Integer.class, AssetFileDescriptor.class));
    }
  }

  /**
   * Constructor for ResourceUriLoader taking in a context and an integer-based loader.
   *
   * @param context       used to access resources by name
   * @param integerLoader loader for Android resource id integers
   */
  public ResourceUriLoader(Context context, ModelLoader<Integer, DataT> integerLoader) {
    // Only the application context is kept, never the passed one, so an Activity context is not
    // held by this loader.
    this.context = context.getApplicationContext();
    this.integerLoader = integerLoader;
  }

  /**
   * Decodes a {@link Uri} to an {@link Integer} resource id that represents a local resource.
   *
   * @param uri    the Uri to decode.
   * @param width  the width in pixels of the desired resource
   * @param height the height in pixels of the desired resource
   */
  @Override
  @Nullable
  public LoadData<DataT> buildLoadData(
      @NonNull Uri uri, int width, int height, @NonNull Options options) {
    List<String> segments = uri.getPathSegments();

    ModelLoader.LoadData<DataT> result = null;
    if (segments.size() == 1) {
      // The id is the only path segment.
      try {
        int id = Integer.parseInt(uri.getPathSegments().get(0));
        // Id 0 is never a valid resource, so it yields null instead of being passed on.
        if (id != 0) {
          result = integerLoader.buildLoadData(id, width, height, options);

        } else if (Log.isLoggable(ResourceUriLoader.class.getSimpleName(), Log.WARN)) {
          uri.toString();
        }
      } catch (NumberFormatException e) {

        if (Log.isLoggable(ResourceUriLoader.class.getSimpleName(), Log.WARN)) {
          Objects.toString(uri);
        }
      }

    } else if (uri.getPathSegments().size() == 2) {
      // The type and name of the resource are passed in directly.
      List<String> outSegments = uri.getPathSegments();

      String resourceType = outSegments.get(0);
      String resourceName = outSegments.get(1);
      // getIdentifier looks only in this app's package and returns 0 when no such resource exists.
      // handles() admits only Uris whose authority is this package.
      int id = context.getResources().getIdentifier(resourceName, resourceType,
          context.getPackageName());

      if (id != 0) {
        result = integerLoader.buildLoadData(id, width, height, options);

      } else if (Log.isLoggable(ResourceUriLoader.class.getSimpleName(), Log.WARN)) {
        uri.toString();
      }

    } else if (Log.isLoggable(ResourceUriLoader.class.getSimpleName(), Log.WARN)) {
      // We don't know what to do with the path parameters.
      uri.toString();
    }
    // Null when the path form is unknown, the id is not a number or is 0, or the name is not
    // found.
    return result;
  }

  /**
   * Returns true if the Uri is an android.resource Uri of this app's package.
   */
  @Override
  public boolean handles(@NonNull Uri uri) {

    // Uris of other packages are rejected, which lets the name lookup above use
    // context.getPackageName().
    return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme()) && context.getPackageName()
        .equals(uri.getAuthority());
  }
}
