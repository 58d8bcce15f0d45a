package common.base

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * 基础 Fragment 封装 收敛 Navigation 与协程的通用使用 提供一站式调用避免重复
 */
open class BaseFragment : Fragment() {

    // --- Navigation ---
    /** 取当前 NavController 避免各处一遍调用 */
    fun findNavController(): NavController = NavHostFragment.findNavController(this)

    /**
     * 跳转到 actionId 可选 popUpToId 在导航前设为导航图的起始目的地
     */
    fun navigate(actionId: Int, args: Bundle? = null, popUpToId: Int? = null) {
        popUpToId?.let {
            // The graph's start destination is changed for this controller, so it stays in effect
            // for all later navigation, not just this call.
            findNavController().graph.setStartDestination(it)
        }
        findNavController().navigate(actionId, args)
    }

    open fun onViewReady() {}

    // --- Lifecycle 固定生命周期中的初始化逻辑 ---
    /** 依次回调 initView、initData、onDataReady、onUserReady、onViewReady */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so subclasses see the view ready, then data, then the final hook.
        initView()
        initData()
        onDataReady()
        onUserReady()
        onViewReady()
    }

    /** 视图初始化时调用 统一的基类回调入口 */
    open fun initView() {}

    open fun initData() {}

    /** After initData: start observing the view model. */
    open fun onDataReady() {}

    /** After onDataReady: attach the click and input listeners. */
    open fun onUserReady() {}

    // --- 协程便捷方法 ---
    /** 在 lifecycleScope 中可选延迟后执行 action */
    fun runDelay(delayMillis: Long = 0L, action: suspend () -> Unit) {
        lifecycleScope.launch {
            if (delayMillis > 0) delay(delayMillis)
            // Also stops here if the scope was cancelled during the delay.
            yield()
            action()
        }
    }

    /** 在 IO 调度器上执行 action */
    fun runIO(action: suspend () -> Unit) {
        // lifecycleScope follows the fragment, not its view, so action keeps running after the
        // view is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { action() }
    }

    /** 在主线程上可选延迟后执行 action */
    fun runOnUI(delayMillis: Long = 0L, action: suspend () -> Unit) {
        // Explicit Dispatchers.Main always dispatches, even when called from the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            if (delayMillis > 0) delay(delayMillis)
            yield()
            action()
        }
    }

    /** 视图处于 STARTED 及以上时执行 block 并在离开时自动取消 */
    fun runRepeatWhenStarted(block: suspend () -> Unit) {
        lifecycleScope.launch {
            // Reading viewLifecycleOwner throws unless a view exists, so call this between
            // onCreateView and onDestroyView; block restarts each time the view re-enters STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
        }
    }

    // --- Toolbar 助手 ---
    /** 通过 NavController 与 Toolbar 绑定统一返回动作 */
    fun Toolbar.setupToolbar(showBack: Boolean = false) {
        setupWithNavController(findNavController())
    }
}
