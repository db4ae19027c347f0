/*
 * Copies the launch intent's extras into PartyHyOrgListActivity's @Autowired fields under keys
 * that match the field names: code, name and orgName as strings, and memberList as a serializable
 * list. Android returns null for an absent extra, so a missing memberList replaces the field's
 * empty-list default with null.
 */
package com.sg.dalsaro.ui.home.wdzb;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PartyHyOrgListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PartyHyOrgListActivity substitute = (PartyHyOrgListActivity)target;
    substitute.code = substitute.getIntent().getStringExtra("code");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.orgName = substitute.getIntent().getStringExtra("orgName");
    substitute.memberList = (ArrayList<java.lang.String>) substitute.getIntent().getSerializableExtra("memberList");
  }
}
