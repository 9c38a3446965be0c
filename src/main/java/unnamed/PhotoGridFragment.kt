/*
 * Shows the child items of one portrait entry as a two-column grid and routes taps to another
 * screen. initView resolves the entry from the fragment arguments, caches its list and binds an
 * adapter to that list. The click listener then reads the same list by position. A pageType of 1
 * selects image-only cells and the identification screen; any other value selects named cells and
 * the guide screen.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvabex.logoai.R
import com.velvabex.logoai.aiui.activity.AIGuidActivity
import com.velvabex.logoai.aiui.activity.AIIdentificationActivity
import com.velvabex.logoai.aiui.activity.AIIdentificationListActivity
import com.velvabex.logoai.bean.AIPortraitBean
import com.velvabex.logoai.utils.NavigateUtils

class PhotoGridFragment : BaseMvpFragment<LogoViewModel>() {
    lateinit var binding: FragmentPhotoGridBinding
    private lateinit var secondList: List<AIPortraitBean>
    private var selectedBean: AIPortraitBean? = null

    override fun getViewBinding(): ViewBinding {
        binding = FragmentPhotoGridBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView(view: View) {
        // getInt returns 0 when the key is absent, so a missing pageType takes the named-cell
        // path.
        val pageType = arguments?.getInt("pageType")
        val index = arguments?.getInt("index", -1)

        // Without an index, the bean is passed directly in the arguments.
        selectedBean = if (index != -1) {
            // With no arguments at all, index is null rather than -1, so this branch runs and
            // leaves the bean null. Otherwise the list activity's lookup is tried first, and the
            // factory only when that returns null.
            index?.let { AIIdentificationListActivity.getPortrait(it) }
                ?: index?.let { PortraitBeanFactory.getPortraitBean(it) }
        } else {
            arguments?.getSerializable("item") as? AIPortraitBean
        }

        // A missing bean or list yields an empty grid, and both the adapter and the click handler
        // read this list.
        secondList = selectedBean?.list ?: emptyList()

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.setHasFixedSize(true)
        // Ten dp converted to pixels for the screen density, passed to every image load.
        val f = DensityUtils.dpToPx(context, 10.0f)
        val adapter = object : BaseQuickAdapter<AIPortraitBean, BaseViewHolder>(R.layout.item_photo_rv, secondList) {
            override fun convert(helper: BaseViewHolder, bean: AIPortraitBean?) {
                val mName = helper.getView(R.id.name_tv) as TextView
                if (pageType == 1) {
                    mName.visibility = View.GONE
                    // The image load is skipped while the fragment has no context.
                    if (this@PhotoGridFragment.context != null) {
                        val ivBg = helper.getView(R.id.bg_iv) as ImageView
                        ivBg.loadImage(bean?.coverurl, f)
                    }
                } else {
                    helper.setText(R.id.name_tv, bean?.name)
                    if (this@PhotoGridFragment.context != null) {
                        val ivBg = helper.getView(R.id.bg_iv) as ImageView
                        ivBg.loadImage(bean?.coverurl, f)
                    }
                }
            }
        }

        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (pageType == 1) {
                // Sends the parent bean's title, the tapped item's template id wrapped in a
                // one-element array, and the item's cover URL.
                startActivity(
                    Intent(requireContext(), AIIdentificationActivity::class.java).apply {
                        putExtra("title", selectedBean?.name)
                        putExtra("templateids", arrayOf(secondList[position]?.templateid))
                        putExtra("url", secondList[position].coverurl)
                    }
                )
            } else {
                val intent = Intent(requireContext(), AIGuidActivity::class.java).apply {
                    putExtra("type", 4)
                    putExtra("title", secondList[position].name)
                    // An item without a list passes null here.
                    putExtra("detailImages", secondList[position].list?.let { ArrayList(it) })
                }
                NavigateUtils.gotoAiGuid(requireActivity(), intent)
            }
        }
    }

    companion object {
        /**
         * Every instance built here carries an index, so the serialized-item path runs only when
         * index is -1.
         */
        fun newInstance(pageType: Int = 0, index: Int) = PhotoGridFragment().apply {
            arguments = Bundle().apply {
                putInt("pageType", pageType)
                putInt("index", index)
            }
        }
    }
}
