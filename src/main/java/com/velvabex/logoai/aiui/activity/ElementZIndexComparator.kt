/*
 * Orders template elements by ascending zIndex, for use when sorting them.
 */
package com.velvabex.logoai.aiui.activity

import com.velvabex.logoai.bean.TemplateDetailBean

class ElementZIndexComparator : Comparator<TemplateDetailBean.ElementsBean> {

    override fun compare(a: TemplateDetailBean.ElementsBean, b: TemplateDetailBean.ElementsBean): Int {
        return compareValues(a.zIndex, b.zIndex)
    }
}
