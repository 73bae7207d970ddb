package com.example.xvpn.model

import com.example.app.BaseModel

/**
 * Holds no members. Everything comes from BaseModel.
 */
class FeedbackModel : BaseModel() {


}
