/*
 * One pgtype and its services, with queries for the service types present and for a service by
 * type.
 */
package com.huawei.nglct.acmscope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 * pgtype信息类
 * 
 */
public class Pgtype
{

    /**
     * pgtype<br>
     */
    private String pgtype;

    /**
     * 业务类型-带宽-Acm信息<br>
     */
    private List<Service> services = new ArrayList<Service>();

    public String getPgtype()
    {
        return pgtype;
    }

    public void setPgtype(String pgtype)
    {
        this.pgtype = pgtype;
    }

    public List<Service> getServices()
    {
        return services;
    }

    public void setServices(List<Service> services)
    {
        this.services = services;
    }

    /**
     * Deduplicates through a HashSet, so each service type appears once, but the result order does
     * not follow the order of services.
     */
    public List<Integer> getServiceTypeRange()
    {
        Set<Integer> range = new HashSet<Integer>();
        List<Integer> rangeList = null;
        for (Service obj : services)
        {
            range.add(obj.getService());
        }
        rangeList = new ArrayList<Integer>();
        rangeList.addAll(range);
        return rangeList;
    }

    // service为-1时返回第一个业务
    public Service getServiceObj(int service)
    {
        Service serviceObj = null;
        for (Service obj : services)
        {
            // The first element in list order wins, so -1 returns element 0 whatever its type; an
            // empty list or an unknown type gives null.
            if(service == -1||service == obj.getService())
            {
                serviceObj = obj;
                break;
            }
            
        }
        return serviceObj;
    }

}
