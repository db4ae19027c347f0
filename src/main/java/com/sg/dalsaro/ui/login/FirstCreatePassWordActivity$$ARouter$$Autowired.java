/*
 * ARouter calls inject with the activity as target; it casts it and copies the intent's "phone"
 * string extra into the phone field, which stays null when that extra is absent.
 */
package com.sg.dalsaro.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FirstCreatePassWordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FirstCreatePassWordActivity substitute = (FirstCreatePassWordActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
