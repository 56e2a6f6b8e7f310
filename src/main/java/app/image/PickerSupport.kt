/*
 * Bundles several unrelated callbacks in one class whose constructor value bindingType is reported
 * by f() and decides what zza() builds. c() turns a resource's buffer into a byte array, loadImage
 * resolves a picker Image to a content Uri and loads it through Glide, a() closes its argument and
 * e() routes messages to android.util.Log by level.
 */
package app.image

import android.content.ContentUris
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.widget.ImageView
import com.esafirm.imagepicker.features.imageloader.ImageType
import com.esafirm.imagepicker.model.Image
import com.pollfish.internal.g3_2
import com.smilesbitcoin.smiles.R
import ja.l0_2
import ja.o0_2
import ja.t1_2
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import ma.t_2

open class PickerSupport(
  val bindingType: Int
) : r7.b_2<q7.c_2, ByteArray>, s7.g_2, t_2, ce.j0_2, ke.a_2, kotlinx.coroutines.scheduling.g_2 {

  override fun f(): Int {
    return bindingType
  }

  /**
   * Type 7 yields a fresh l0_2; every other value creates a single-thread executor with thread
   * factory t1_2.j, passes it to o0_2.r0, then returns it.
   */
  override fun zza(): Any {
    when (bindingType) {
        7 -> {
            return l0_2()
        }
        else -> {
            val service = Executors.newSingleThreadExecutor(t1_2.j)
            o0_2.r0(service)
            return service
        }
    }
  }

  fun followEvent(x: Float, y: Float, target: ca.l_2) {
    throw NullPointerException()
  }

  override fun c(resource: f7.m_2<q7.c_2>, options: d7.e): f7.m_2<ByteArray> {
    val byteBuffer: ByteBuffer = resource.get().j.a.a.d().asReadOnlyBuffer()
    z7.a_2.a
    val safeArray = if (!byteBuffer.isReadOnly && byteBuffer.hasArray()) {
      z7.a_2.b_2(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit())
    } else {
      null
    }
    // The backing array is reused only when it covers the whole buffer.
    val bytes: ByteArray = if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.size) {
      byteBuffer.array()
    } else {
      // The copy reads from a separate read-only view reset to position 0, so it spans 0 to limit
      // (a limit of 1024 gives 1024 bytes) and leaves the source buffer's position untouched.
      val copySource = byteBuffer.asReadOnlyBuffer()
      val copy = ByteArray(copySource.limit())
      (copySource as Buffer).position(0)
      copySource.get(copy)
      copy
    }
    return n7.b_2(bytes)
  }

    companion object {
        @JvmStatic
        fun loadImage(image: Image, imageView: ImageView, imageType: ImageType) {
            val requestManager = com.bumptech.glide.b_2.f(imageView.context)
            // The Uri is cached on the image; when absent it is built from media id image.k under
            // the video or image collection, chosen by h8.b_2.c, and stored back so later loads
            // reuse it.
            var uri: Uri? = image.j
            if (uri == null) {
                val contentUri: Uri = if (h8.b_2.c(image)) {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }

                uri = ContentUris.withAppendedId(contentUri, image.k)
                image.j = uri
            }

            val context: Context = requestManager.k
            val glide = requestManager.j
            val request = com.bumptech.glide.i_2(glide, requestManager, Drawable::class.java, context).I(uri)
            // The same placeholder resource is passed to both o and i on the request options.
            val placeholderRes: Int = if (imageType == ImageType.FOLDER) {
                R.drawable.ef_folder_placeholder
            } else {
                R.drawable.ef_image_placeholder
            }
            val requestWithOptions = request.C((v7.d_2().o(placeholderRes) as v7.d_2).i(placeholderRes))
            val transitionOptions = com.bumptech.glide.a_2<Drawable>()
            transitionOptions.j = x7.a_2(300)
            requestWithOptions.K(transitionOptions).F(imageView)
        }
    }

  override fun b() {}

  override fun d() {}

  /**
   * Returns null after closing; an exception thrown by close reaches the caller.
   */
  override fun a(closeable: je.d_2.a_2): Any? {
    closeable.close()
    return null
  }

  override fun e(
    level: g3_2,
    message: String,
    error: ce.r0_2.a_2?
  ) {
    // Ordinals 0 to 4 map to info, debug, error, wtf and warn; any other ordinal logs nothing.
    when (level.ordinal) {
      0 -> {
        Log.i("Pollfish", message)
      }
      1 -> {
        Log.d("Pollfish", message)
      }
      2 -> {
        Log.e("Pollfish", message)
      }
      3 -> {
        Log.wtf("Pollfish", message)
      }
      4 -> {
        Log.w("Pollfish", message)
      }
    }
  }
}
