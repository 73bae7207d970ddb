/*
 * Reacts to a topic choice in the picker dialog shown by KefuFragment by asking its view model for
 * the question list under the stored topic id, 0 when unset.
 */
package net.belmevel.sdk.ui;

import net.belmevel.sdk.a.XfStoreMerchant;
import net.belmevel.sdk.a.SdkConstants;
import net.belmevel.sdk.dialog.SkillPickerDialog;
import net.belmevel.sdk.entity.Skill;

class SkillPickListener implements SkillPickerDialog.Listener {

    private final KefuFragment kefuFragment;

    public SkillPickListener(KefuFragment kefuFragment) {
        this.kefuFragment = kefuFragment;
    }

    @Override
    public void onPicker(Skill skill) {
        //获取问题列表，需要类型id
        kefuFragment.viewModel.getQuestionList(SdkConstants.MERCHANT_ID, XfStoreMerchant.getLong(XfStoreMerchant.KEFU_TYPE, 0), 0, null);
    }
}
