/*
 * Fills the four string fields of a PartySelectListActivity (code, name, orgName, selectId) from
 * the same-named extras of the Intent that started it; a missing extra leaves its field null.
 * Before copying, it looks up a SerializationService through ARouter.
 */
package com.sg.dalsaro.ui.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PartySelectListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PartySelectListActivity substitute = (PartySelectListActivity)target;
        substitute.code = substitute.getIntent().getStringExtra("code");
        substitute.name = substitute.getIntent().getStringExtra("name");
        substitute.orgName = substitute.getIntent().getStringExtra("orgName");
        substitute.selectId = substitute.getIntent().getStringExtra("selectId");
    }
}
