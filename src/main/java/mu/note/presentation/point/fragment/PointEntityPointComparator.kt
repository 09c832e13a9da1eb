package mu.note.presentation.point.fragment

import mu.note.model.point.PointEntity

// Orders point entities by the point amount of their product, smallest first.
class PointEntityPointComparator : Comparator<PointEntity> {
    override fun compare(a: PointEntity, b: PointEntity): Int {
        // Equal amounts compare as 0, so sortedWith keeps their incoming order.
        return compareValues(
            a.pointProduct.point,
            b.pointProduct.point,
        )
    }
}
