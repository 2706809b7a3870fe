/*
 * Orders edges by the rank that the owning TargetRanking holds for each edge's target node,
 * reading the rank array through getRanks on each comparison.
 */
package graph.layout.order;

import graph.base.NavigationComponent;
import graph.util.Comparisons;
import java.util.Comparator;

class EdgeRankComparator implements Comparator {
    private final TargetRanking owner;

    EdgeRankComparator(final TargetRanking owner) {
        this.owner = owner;
    }

    @Override
    public int compare(final Object o, final Object o2) {
        return Comparisons.compare((int)TargetRanking.getRanks(this.owner)[((NavigationComponent)o).target().index()], (int)TargetRanking.getRanks(this.owner)[((NavigationComponent)o2).target().index()]);
    }
}
