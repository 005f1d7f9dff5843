/*
 * Holds one follow-up visit record as private string fields and is serializable with a fixed
 * serialVersionUID. It declares no getters or setters, so its state is reachable only through
 * reflection or Java serialization.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

public class JkxFollowVisitRecordResponse implements Serializable {
  /**
   * Java serialization checks this value when reading a stream. Changing it makes instances
   * written before the change fail with InvalidClassException.
   */
  private static final long serialVersionUID = 2292604482802358940L;

  private String UUID;
  private String investigate_date;
  private String investigate_manner;
  private String symptom_cn;
  private String drink;
  private String drink1;
  private String psychology;
  private String others;
  private String medical_adrs;
  private String medical_obedience;
  private String baseagency_id;
  private String doctor_id;
  private String ResidentMOBILE;
  private String ResidentNAME;
  private String ResidentADRESS;
  private String height;
  private String weight;
  /**
   * Several fields come in pairs with a 1 suffix, such as weight and weight1. The class gives no
   * rule tying the two values of a pair together.
   */
  private String weight1;
  private String body_mass_index;
  private String body_mass_index1;
  private String campaign_times_week;
  private String campaign_times_week1;
  private String campaign_minutes;
  private String campaign_minutes1;
  private String smoke;
  private String smoke1;
  private String kanen;
  private String kanen1;
  private String foot_dorsum_vein_pulsation;
  private String reactional_hypoglycemia;
  private String blood_pressure;
  private String blood_pressure1;
  private String medical_advice;
  private String SpeedProgress;
  private String glycosylated_hemoglobin_levels;
  private String health_check_date;
  private String fasting_blood_glucose;
  private String aftermeal_blood_glucose;
  private String member_id;

  // 身高(height)，体重kg(weight)，体重指数kg/m²(body_mass_index)，每周运动次数(campaign_times_week)，每次时间分钟(campaign_minutes)，吸烟支每天(smoke)，是否喝酒(drink)，是否酒精依赖(kanen)，空腹血糖mmol/l(fasting_blood_glucose)，餐后2小时血糖(aftermeal_blood_glucose)，血压mmHg(blood_pressure)
  public JkxFollowVisitRecordResponse() {

  }

}
