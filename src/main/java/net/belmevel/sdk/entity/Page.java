/*
 * Generic holder for one page of a server list. Only data has a getter, so page number, size and
 * total count can be set but not read here.
 */
package net.belmevel.sdk.entity;

import java.util.List;

/**
 * One page of a paged server list.
 */
public class Page<T> {
    private int pageNo;
    private int pageSize;
    private int count;
    private List<T> data;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
