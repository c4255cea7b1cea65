package com.huawei.nglct.neinterface.devicesearch;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * used to auto search gateway; EMS gateway searching depends on Qx only!
 *
 */
public class TEGNESearcher {
    private int searcherID = 0;

    private String localSearchIP = null;

    private int searchState;

    private ArrayList searchedNEList = null;

    private TENESearchTask ipSearchTask = null;

    private TENESearchTask serialSearchTask = null;

    /**
     * constructor
     *
     * @param id searcher identity
     */
    public TEGNESearcher(int id) {
        searcherID = id;
        searchedNEList = new ArrayList();
        // A new searcher starts in the SEARCH_END state, so the first startSearchGateway call is
        // not rejected as a search already running.
        setSearchEnd(); // now from the searcher's birth, set to param non_search
    }

    /**
     * start search Gateway
     *
     * @param ipField the searcher's bound IP address
     * @param castType search cast type
     * @param userName the unique user name for SDH management system
     * @param password the password for the unique user
     */
    public void startSearchGateway(String ipField, int castType,
                                   String userName, String password) {

        // A second start while a search is running is only logged; the earlier task keeps running
        // and the new arguments are dropped.
        if (isSearching()) {
            TELogFactory.getNormalLogger().info("the searcher is searching.....wait..");
            return;
        } else {
            // clear the searched NE informations
            if (searchedNEList == null) {
                searchedNEList = new ArrayList();
            }
            searchedNEList.clear();

            // The state is set before the task starts, so a call arriving during startup sees
            // isSearching true and returns.
            this.localSearchIP = ipField;
            this.setSearchStart();
            this.startReceiveThread(ipField, castType, userName, password);
        }
    }

    /**
     * create receive thread then start it
     *
     * @param ipField gateway local IP field
     * @param castType gateway search cast type
     * @param userName gateway login user name
     * @param password gateway login password
     */
    private void startReceiveThread(String ipField, int castType,
                                    String userName, String password) {
        TELogFactory.getNormalLogger().info("create the search thread then start it");
        // Each start replaces the previous IP task reference without releasing it; only the IP
        // task is created here, never the serial one.
        ipSearchTask = new TENESearchIPTask(ipField, castType, userName, password);
        ipSearchTask.start();
    }

    /**
     * end search Gateway
     */
    public void endSearchGateway() {
        if (!this.isSearching()) {
            return;
        }

        // The state is cleared before the task is told to stop, so a restart is accepted as soon
        // as this returns.
        this.setSearchEnd();
        ipSearchTask.endSearch();
    }

    /**
     * set receive end mark
     */
    private void setSearchEnd() {
        TELogFactory.getNormalLogger().info("the searcher's search state is now set searchEND == 0");
        this.setSearchState(TENESearchConstants.SEARCH_END);
    }

    /**
     * set receive start mark
     */
    private void setSearchStart() {
        this.setSearchState(TENESearchConstants.SEARCH_BEGIN);
    }

    /**
     * fill found NEs to the search Result list
     */
    private void fillSearchedNEList() {
        // The list can be null after release; it is rebuilt here so getSearchedGNEList still works
        // after release.
        if (searchedNEList == null) {
            searchedNEList = new ArrayList();
        }

        searchedNEList.clear();

        // IP Net
        if (ipSearchTask != null) {
            List ipList = ipSearchTask.getSearchedNEList();
            searchedNEList.addAll(ipList);
        } else {
            TELogFactory.getNormalLogger().info("the ip search thread is not running.");
        }
    }

    /**
     * get search ip address
     *
     * @return search ip address
     */
    public String getLocalSearchIP() {
        return this.localSearchIP;
    }

    /**
     * get search state
     *
     * @return search state
     */
    public int getSearchState() {
        return this.searchState;
    }

    /**
     * set search ip address
     *
     * @param localIp search ip address
     */
    public void setLocalSearchIP(String localIp) {
        this.localSearchIP = localIp;
    }

    /**
     * set search state
     *
     * @param state search state
     */
    private void setSearchState(int state) {
        this.searchState = state;
    }

    /**
     * get found gateways
     *
     * @return found gateways
     */
    public ArrayList getSearchedGNEList() {
        // Refills from the task on every call and returns a shallow copy, so callers may change
        // the returned list without touching the searcher's list.
        this.fillSearchedNEList();
        return (ArrayList) this.searchedNEList.clone();
    }

    /**
     * searcher search state mark
     *
     * @return true searcher's state is searching; false searcher's state is not searching
     */
    public boolean isSearching() {
        return this.searchState == TENESearchConstants.SEARCH_BEGIN;
    }

    /**
     * release resource
     */
    public void release() {
        if (null != searchedNEList) {
            searchedNEList.clear();
            searchedNEList = null;
        }
        if (ipSearchTask != null) {
            // The tasks are released and dropped, but the search state is left unchanged.
            this.ipSearchTask.release();
            ipSearchTask = null;
        }
        if (serialSearchTask != null) {
            this.serialSearchTask.release();
            serialSearchTask = null;
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of another class fail here; null passes on to the next check and is rejected
        // there.
        if (!(obj == null || getClass() == obj.getClass())) {
            return false;
        }
        if (obj == null) {
            return false;
        } else {
            TEGNESearcher temp = (TEGNESearcher) obj;
            // Two searchers are equal when their ids match, but hashCode is identity based, so
            // equal searchers can hash differently.
            return temp.searcherID == this.searcherID;
        }
    }
}
