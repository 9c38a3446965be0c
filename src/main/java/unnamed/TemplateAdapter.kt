/*
 * Binds TemplateBean items into RecyclerView rows that all share one inflated layout. The display
 * style is fixed by the viewType passed to the constructor, not chosen per item. Style 2 shows the
 * cleaned label and loads the image through loadImage with a 12 dp corner value. Other values hide
 * the label and load the image with Glide, fit-centred. Each style sets its own background
 * drawable.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.velvabex.logoai.BaseApplication
import com.velvabex.logoai.R
import com.velvabex.logoai.network.bean.TemplateBean

class TemplateAdapter(val viewType: Int) :
    BaseQuickAdapter<TemplateBean, TemplateAdapter.TemplateViewHolder>() {

    override fun onBindViewHolder(
        holder: TemplateViewHolder,
        position: Int,
        item: TemplateBean?
    ) {
        // 类型 2：显示模板标签，并以上方圆角加载模板图
        if (viewType == 2)
        {
            // A null item or label sets empty text rather than leaving a recycled holder showing
            // the previous row's label.
            if (item != null && item.templateLabel != null) {
                holder.viewBinding.nameTv.text = NullSafeStrings.cleanDisplayText(item.templateLabel)
            } else {
                holder.viewBinding.nameTv.text = ""
            }
            holder.viewBinding.nameTv.visibility = View.VISIBLE

            val px = DensityUtils.dpToPx(context, 12f)
            holder.viewBinding.bgIv.loadImage(
                item?.templateUrl,
                px,
                px,
                0f,
                0f
            )
            holder.viewBinding.linearBg.setBackgroundResource(R.drawable.rect_white_r12)
        } else {
            holder.viewBinding.nameTv.visibility = View.GONE
            DensityUtils.dpToPx(context, 12f)
            holder.viewBinding.bgIv.scaleType = ImageView.ScaleType.FIT_CENTER
            // The request is bound to the application context, so Glide does not tie it to this
            // row's view lifecycle.
            Glide.with(BaseApplication.appContext)
                .load(item?.templateUrl)
                .into(holder.viewBinding.bgIv)

            holder.viewBinding.linearBg.setBackgroundResource(R.drawable.rect_gray_12)
        }
    }

    /**
     * By default the binding is inflated against parent without attaching to it, as RecyclerView
     * requires, and its root becomes the holder's itemView.
     */
    class TemplateViewHolder(
        parent: ViewGroup,
        val viewBinding: ItemSelectedCourseBinding = ItemSelectedCourseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(viewBinding.getRoot())

    /**
     * The viewType parameter shadows the adapter property and goes unused, so every row gets the
     * same holder layout.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): TemplateViewHolder = TemplateViewHolder(parent)
}
