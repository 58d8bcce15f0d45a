package image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerTreeNode

/**
 * The app's one Glide request manager. It lives as long as the app, so its loads start at once and
 * never pause with a screen.
 */
class GlideManager(context: Context) : RequestManager(
    Glide.get(context),
    object : Lifecycle {
        override fun addListener(listener: LifecycleListener) = listener.onStart()
        override fun removeListener(listener: LifecycleListener) {}
    },
    object : RequestManagerTreeNode {
        override fun getDescendants(): Set<RequestManager> = emptySet()
    },
    context.applicationContext
)
