package com.example.xvpn.entity;

/**
 * One VIP price row of the VIP screen's list.
 */
public class VipPriceEntity {
}
