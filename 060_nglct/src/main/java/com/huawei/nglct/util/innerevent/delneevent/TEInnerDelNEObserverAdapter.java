/*
 * Bridges java.util.Observer to TEInnerDelNEObserver by casting the update argument and passing it
 * on. Equality follows the identity of the wrapped observer, so the center can remove an observer
 * by building a fresh adapter around it.
 */
package com.huawei.nglct.util.innerevent.delneevent;

import java.util.Observable;
import java.util.Observer;

final class TEInnerDelNEObserverAdapter implements Observer {

    private TEInnerDelNEObserver delNEObserver = null;

    public TEInnerDelNEObserverAdapter(TEInnerDelNEObserver theDelNEObserver) {
        this.delNEObserver = theDelNEObserver;
    }

    @Override
    public void update(Observable o, Object arg) {
        // An argument of another type throws ClassCastException; a null argument is passed on as
        // null.
        TEInnerDelNEEventMsg msg = (TEInnerDelNEEventMsg) arg;
        delNEObserver.handleDelNEEvent(msg);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((delNEObserver == null) ? 0 : delNEObserver.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof TEInnerDelNEObserverAdapter))
            return false;
        TEInnerDelNEObserverAdapter other = (TEInnerDelNEObserverAdapter) obj;
        // Compared by reference, not by equals, so two distinct observers that are equal to each
        // other still get separate, unequal adapters.
        if (delNEObserver == null) {
            if (other.delNEObserver != null)
                return false;
        } else if (delNEObserver != other.delNEObserver)
            return false;
        return true;
    }
}
