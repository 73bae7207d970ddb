package com.example.xvpn.model;

import com.example.app.BaseModel;

/**
 * Has no members of its own; any behaviour comes from BaseModel.
 */
public class AppModel  extends BaseModel {
}
