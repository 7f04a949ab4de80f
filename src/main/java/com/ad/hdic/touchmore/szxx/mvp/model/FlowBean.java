/*
 * Holds a display label and its id for one filter option, both Strings, set at construction and
 * changeable through setters.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

/**
 * 筛选条件项
 */
public class FlowBean {

    private String flowName;
    /**
     * A String, unlike CheckStatus.checkId, so compare with equals. A null id is stored as given.
     */
    private String flowId;

    public FlowBean(String flowName, String flowId) {
        this.flowName = flowName;
        this.flowId = flowId;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }
}
