package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun videoRowInflatesAndFindsItsViews() {
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val binding = VideoListRowBinding.inflate(inflater, parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        binding.rowTitle.text = "clip.mp4"
        assertSame(binding.rowThumbnail.parent, binding.thumbnailContainer)
    }
}
