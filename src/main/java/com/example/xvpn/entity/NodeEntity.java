/*
 * Holds two LineDataEntity values side by side.
 */
package com.example.xvpn.entity;

/***
 * 私有线路或共享线路的线路数据Entity
 */
public class NodeEntity {
    public LineDataEntity privateNode;
    public LineDataEntity shareNode;
}
