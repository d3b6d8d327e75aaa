/*
 * Defines request payloads for member operations as nested setter and getter interfaces, with
 * fastjson-mapped Impl classes behind the setters. The interface methods are annotated so fastjson
 * skips them, so the public Impl fields, keyed by their JSONField names, carry the data. Composite
 * setters extend simpler ones, and some Impl classes inherit fields from the Phone or BindPhone
 * Impl. In the Login payload, the type code follows whichever credential setter was called last.
 */
package com.obronia.repository.data.member;

import com.alibaba.fastjson.annotation.JSONField;

public interface MemberData {

    interface Phone {
        interface ISetter {
            /**
             * Each ISetter method in this file assigns its field and returns the value just
             * stored.
             */
            @JSONField(deserialize = false, serialize = false)
            String phone(String phone);

            @JSONField(deserialize = false, serialize = false)
            String areaCode(String code);

            /**
             * Serializes inviteCode too, but Phone.ISetter has no setter for it, so it is filled
             * only by direct field access.
             */
            class Impl implements ISetter {
                @JSONField(name = "areaCode")
                public String areaCode;
                @JSONField(name = "phone")
                public String phone;
                @JSONField(name = "inviteCode")
                public String inviteCode;

                public Impl() {

                }

                /**
                 * The argument order is areaCode then phone, the reverse of the ChangeBindPhone
                 * and BindPhone constructors, which take phone first.
                 */
                public Impl(String areaCode, String phone) {
                    this.areaCode = areaCode;
                    this.phone = phone;
                }

                @Override
                public String phone(String phone) {
                    return this.phone = phone;
                }

                @Override
                public String areaCode(String areaCode) {
                    return this.areaCode = areaCode;
                }
            }
        }

        /**
         * None of the Impl classes here implement a getter interface; these describe the read side
         * only.
         */
        interface IGetter {

            @JSONField(deserialize = false, serialize = false)
            String phone();

            @JSONField(deserialize = false, serialize = false)
            String areaCode();
        }
    }

    interface SmsCode {
        interface ISetter {
            @JSONField(deserialize = false, serialize = false)
            String smsCode(String smsCode);

            @JSONField(deserialize = false, serialize = false)
            String inviteCode(String inviteCode);

            class Impl implements ISetter {
                @JSONField(name = "smsCode")
                public String smsCode;
                @JSONField(name = "inviteCode")
                public String inviteCode;

                public Impl() {

                }
                public Impl(String smsCode) {
                    this.smsCode = smsCode;
                }

                @Override
                public String smsCode(String smsCode) {
                    return this.smsCode = smsCode;
                }

                @Override
                public String inviteCode(String inviteCode) {
                    return this.inviteCode = inviteCode;
                }
            }
        }

        interface IGetter {

            @JSONField(deserialize = false, serialize = false)
            String smsCode();

        }
    }

    interface ChangeBindPhone {
        /**
         * Declares no new methods; it merges the phone and SMS code setters, and only its Impl
         * adds smsType.
         */
        interface ISetter extends Phone.ISetter, SmsCode.ISetter {
            /**
             * Does not extend the Phone Impl; all five serialized fields are declared here
             * directly.
             */
            class Impl implements ISetter {
                @JSONField(name = "phone")
                public String phone;
                @JSONField(name = "areaCode")
                public String areaCode;
                /**
                 * inviteCode is public like the other fields, so fastjson field access is the
                 * same for all of them.
                 */
                @JSONField(name = "inviteCode")
                public String inviteCode;
                @JSONField(name = "smsCode")
                public String smsCode;
                /**
                 * A plain int code; nothing here checks it against the SendSmsType values.
                 */
                @JSONField(name = "smsType")
                public int smsType;

                public Impl() {

                }

                public Impl(String phone, String areaCode, String smsCode, int smsType) {
                    this.phone = phone;
                    this.areaCode = areaCode;
                    this.smsCode = smsCode;
                    this.smsType = smsType;
                }

                @Override
                public String phone(String phone) {
                    return this.phone = phone;
                }

                @Override
                public String areaCode(String areaCode) {
                    return this.areaCode = areaCode;
                }

                @Override
                public String smsCode(String smsCode) {
                    return this.smsCode = smsCode;
                }

                @Override
                public String inviteCode(String inviteCode) {
                    return this.inviteCode = inviteCode;
                }

                /**
                 * Bean-style accessors outside the ISetter contract, reachable only through the
                 * Impl type.
                 */
                public void setSmsType(int type) {
                    this.smsType = type;
                }

                public int getSmsType() {
                    return smsType;
                }
            }
        }

        interface IGetter extends Phone.IGetter, SmsCode.IGetter {

        }
    }

    interface Password {
        interface ISetter {

            @JSONField(deserialize = false, serialize = false)
            String password(String password);

            class Impl implements ISetter {
                @JSONField(name = "password")
                public String password;

                public Impl() {

                }

                public Impl(String password) {
                    this.password = password;
                }

                @Override
                public String password(String password) {
                    return this.password = password;
                }
            }
        }

        interface IGetter {
            @JSONField(deserialize = false, serialize = false)
            String password();
        }
    }

    interface BindPhone {
        /**
         * Adds a password to the phone and SMS code setters; Register builds on this interface.
         */
        interface ISetter extends Phone.ISetter, Password.ISetter, SmsCode.ISetter {
            class Impl implements ISetter {
                @JSONField(name = "phone")
                public String phone;
                @JSONField(name = "areaCode")
                public String areaCode;
                /**
                 * Public like in ChangeBindPhone, as are the other fields.
                 */
                @JSONField(name = "inviteCode")
                public String inviteCode;
                @JSONField(name = "smsCode")
                public String smsCode;
                @JSONField(name = "password")
                public String password;

                public Impl() {

                }

                /**
                 * The argument order is phone, areaCode, smsCode, password; inviteCode stays null
                 * unless it is set afterward.
                 */
                public Impl(String phone, String areaCode,String smsCode, String password) {
                    this.phone = phone;
                    this.areaCode = areaCode;
                    this.smsCode = smsCode;
                    this.password = password;
                }

                @Override
                public String phone(String phone) {
                    return this.phone = phone;
                }

                @Override
                public String areaCode(String areaCode) {
                    return this.areaCode = areaCode;
                }

                @Override
                public String smsCode(String smsCode) {
                    return this.smsCode = smsCode;
                }

                @Override
                public String inviteCode(String inviteCode) {
                    return this.inviteCode = inviteCode;
                }

                @Override
                public String password(String password) {
                    return this.password = password;
                }


            }
        }

        interface IGetter extends Phone.IGetter, Password.IGetter, SmsCode.IGetter {

        }
    }

    interface Register {
        /**
         * Extends BindPhone with a nickname. Its Impl subclasses the BindPhone Impl, so the five
         * inherited public fields are serialized along with nickname.
         */
        interface ISetter extends BindPhone.ISetter {

            @JSONField(deserialize = false, serialize = false)
            String nickname(String nickname);

            class Impl extends BindPhone.ISetter.Impl implements ISetter {
                @JSONField(name = "nickname")
                public String nickname;

                public Impl() {

                }

                public Impl(String phone, String areaCode, String smsCode, String password, String nickname) {
                    super(phone, areaCode, smsCode, password);
                    this.nickname = nickname;
                }

                @Override
                public String nickname(String nickname) {
                    return this.nickname = nickname;
                }
            }
        }

        interface IGetter extends BindPhone.IGetter {

            @JSONField(deserialize = false, serialize = false)
            String nickname();
        }
    }

    interface SendSms {
        interface ISetter extends Phone.ISetter {
            /**
             * Stores the enum's numeric code rather than the enum, so the JSON type field is an
             * int, for example 7 for smsCodeLogin.
             */
            @JSONField(deserialize = false, serialize = false)
            int type(SendSmsType type);

            class Impl extends Phone.ISetter.Impl implements ISetter {

                @JSONField(name = "type")
                public int type;

                public Impl() {

                }

                /**
                 * Passes areaCode before phone to match the Phone Impl constructor. A null type
                 * throws NullPointerException when its code is read.
                 */
                public Impl(String areaCode, String phone, SendSmsType type) {
                    super(areaCode, phone);
                    this.type = type.type;
                }

                @Override
                public int type(SendSmsType type) {
                    return this.type = type.type;
                }
            }
        }

        interface IGetter extends Phone.IGetter {

            @JSONField(deserialize = false, serialize = false)
            int type();
        }
    }

    interface Channel {
        /**
         * Describes a login channel by code, identifier, icon and display name. unionHandler
         * defaults to null, so a channel that does not override it supplies no IUnionHandler.
         */
        interface IGetter {

            @JSONField(deserialize = false, serialize = false)
            int code();

            @JSONField(deserialize = false, serialize = false)
            String identifier();

            @JSONField(deserialize = false, serialize = false)
            String iconName();

            @JSONField(deserialize = false, serialize = false)
            String displayName();

            @JSONField(deserialize = false, serialize = false)
            default IUnionHandler unionHandler() {
                return null;
            }
        }
    }

    interface Login {

        interface ISetter extends Phone.ISetter, Password.ISetter, SmsCode.ISetter {
            /**
             * The inviteCode setter writes the field declared in this class, which hides the one
             * inherited from the Phone Impl.
             */
            class Impl extends Phone.ISetter.Impl implements ISetter {
                @JSONField(name = "password")
                public String password;
                @JSONField(name = "inviteCode")
                public String inviteCode;
                @JSONField(name = "type")
                public int type;
                @JSONField(name = "smsCode")
                public String smsCode;

                public Impl() {

                }

                /**
                 * The last string fills password when type is 1 and smsCode for any other type.
                 * For example, new Impl(a, p, "1234", 6) sets smsCode to "1234" and leaves
                 * password null.
                 */
                public Impl(String areaCode, String phone, String password, int type) {
                    super(areaCode, phone);
                    this.type = type;
                    if (type == 1) {
                        this.password = password;
                    } else {
                        this.smsCode = password;
                    }
                }

                @Override
                public String password(String password) {
                    // Switches type to 1. The other credential field keeps its old value, so only
                    // the call order decides the login type.
                    type = 1;
                    return this.password = password;
                }


                @Override
                public String smsCode(String smsCode) {
                    // Switches type to 6. For example, password("x") followed by smsCode("y")
                    // leaves type at 6 with both fields filled.
                    type = 6;
                    return this.smsCode = smsCode;
                }

                @Override
                public String inviteCode(String inviteCode) {
                    return this.inviteCode = inviteCode;
                }


            }
        }

        interface IGetter extends Phone.IGetter, Password.IGetter, SmsCode.IGetter {

        }


    }
}
