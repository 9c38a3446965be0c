package unnamed

import androidx.viewbinding.ViewBinding
import android.view.ViewGroup

/**
 * 创建 Binding 类型的 ViewHolder 工厂
 */
inline fun <reified VB : ViewBinding> newBindingViewHolder(parent: ViewGroup): BindingViewHolderFactory<VB> {
    // The reified VB supplies the binding class, so the caller passes no Class argument.
    return BindingViewHolderFactory.create(VB::class.java, parent)
}

/**
 * 创建 Binding 类型的 ViewHolder 工厂
 */
fun <VB : ViewBinding> Any.newBindingViewHolderWithGeneric(parent: ViewGroup): BindingViewHolderFactory<VB> {
    return BindingViewHolderFactory.create(this, parent)
}
