/*
 * Carries a response with an untyped data list, a modified string, a status code and a total
 * count, through plain getters and setters. It extends ApiResponse and implements IBaseNetEntity,
 * and toString prints all four fields.
 */
package com.qm.calendar.ad.response;

import com.qm.calendar.app.network.ApiResponse;
import com.qm.calendar.core.entity.IBaseNetEntity;

import java.util.List;

public class AdResponse extends ApiResponse implements IBaseNetEntity {

    /**
     * Elements are typed as Object, so each reader must cast items to the type it expects.
     */
    private List<Object> data;
    private String modified;
    private int status;
    private int total;

    public List<Object> getData() {
        return data;
    }

    public String getModified() {
        return modified;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "AdResponse{" +
                "status=" + status +
                ", data=" + data +
                ", total=" + total +
                ", modified='" + modified + '\'' +
                '}';
    }

}
