package app.loader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

import load.Options;

/**
 * ModelLoader for resource ids of any type, loaded through android.resource Uris that name the
 * resource's package, type and entry.
 *
 * @param <DataT> The type of data that will be returned along with these args (InputStream,
 *                AssetFileDescriptor etc).
 */
public final class ResourceLoader<DataT> implements ModelLoader<Integer, DataT> {
  /**
   * Ids are turned into android.resource Uris and loaded by this Uri loader for the same data
   * type.
   */
  public final ModelLoader<Uri, DataT> uriLoader;
  public final Resources resources;

  public ResourceLoader(Resources resources, ModelLoader<Uri, DataT> uriLoader) {
    this.resources = resources;
    this.uriLoader = uriLoader;
  }

  @Override
  public LoadData<DataT> buildLoadData(
      @NonNull Integer resourceId, int width, int height, @NonNull Options options) {
    // Stays null when the id is unknown, so this method returns null instead of load data.
    Uri uri = null;
    try {
      uri = Uri.parse(
          ContentResolver.SCHEME_ANDROID_RESOURCE
              + "://"
              + resources.getResourcePackageName(resourceId)
              + '/'
              + resources.getResourceTypeName(resourceId)
              + '/'
              + resources.getResourceEntryName(resourceId));
    } catch (Resources.NotFoundException e) {
      // Unknown resource id: there is nothing to load.
    }
    return uri != null ? uriLoader.buildLoadData(uri, width, height, options) : null;
  }

  @Override
  public boolean handles(@NonNull Integer integer) {
    // Every Integer is accepted here; an unknown id shows up later as a null result from
    // buildLoadData.
    return true;
  }

  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Integer, AssetFileDescriptor> {

    public final Resources resources;

    public AssetFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader<Integer, AssetFileDescriptor> build(
        MultiModelLoaderFactory multiFactory) {
      // The id becomes a Uri, which the factory's Uri loader then loads as an AssetFileDescriptor.
      return new ResourceLoader<>(resources, multiFactory.build(Uri.class,
          AssetFileDescriptor.class));
    }
  }

  /**
   * Loads {@link InputStream}s from {@link Integer} resource ids.
   */
  public static final class InputStreamFactory implements ModelLoaderFactory<Integer, InputStream> {

    public final Resources resources;

    public InputStreamFactory(Resources resources) {
      this.resources = resources;
    }

    @NonNull
    @Override
    public ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new ResourceLoader<>(resources, multiFactory.build(Uri.class, InputStream.class));
    }

  }

  /**
   * Loads {@link Uri}s from {@link Integer} resource ids.
   */
  public static final class UriFactory implements ModelLoaderFactory<Integer, Uri> {

    public final Resources resources;

    public UriFactory(Resources resources) {
      this.resources = resources;
    }

    @NonNull
    @Override
    public ModelLoader<Integer, Uri> build(MultiModelLoaderFactory multiFactory) {
      // No Uri loader is requested from the factory; UnitModelLoader.INSTANCE receives the built
      // Uri instead.
      return new ResourceLoader<>(resources, UnitModelLoader.INSTANCE);
    }
  }
}
