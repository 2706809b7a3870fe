/*
 * Orders edges by the rank that the owning SourceRanking holds for each edge's source node, the
 * source-side counterpart of EdgeRankComparator.
 */
package graph.layout.order;

import graph.base.NavigationComponent;
import graph.util.Comparisons;
import java.util.Comparator;

class IndexedComparator implements Comparator {
    private final SourceRanking owner;

    IndexedComparator(final SourceRanking owner) {
        this.owner = owner;
    }

    @Override
    public int compare(final Object o, final Object o2) {
        // Each edge's source().index() must lie within the array that getRanks returns.
        return Comparisons.compare((int)SourceRanking.getRanks(this.owner)[((NavigationComponent)o).source().index()], (int)SourceRanking.getRanks(this.owner)[((NavigationComponent)o2).source().index()]);
    }
}
