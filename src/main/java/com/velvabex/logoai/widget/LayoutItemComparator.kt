package com.velvabex.logoai.widget

/**
 * Item比较器，用于排序
 */
class LayoutItemComparator : Comparator<LayoutItem> {
    /**
     * Equal areas return 0, so a stable sort keeps their original order.
     */
    override fun compare(o1: LayoutItem, o2: LayoutItem): Int {
        // 目标排序：Area从大到小 (降序)
        val ar = compareValues(o2.area, o1.area) // 注意：o2在前，o1在后，即 o2.area > o1.area 则返回正数
        return ar
    }
}
