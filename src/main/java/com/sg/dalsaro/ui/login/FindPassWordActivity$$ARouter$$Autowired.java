/*
 * Fills a FindPassWordActivity's idcard and phone fields from the string extras with the same
 * names in its launching intent, and an absent extra leaves the field null. Before copying it also
 * fetches ARouter's SerializationService.
 */
package com.sg.dalsaro.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindPassWordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindPassWordActivity substitute = (FindPassWordActivity)target;
    substitute.idcard = substitute.getIntent().getStringExtra("idcard");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
