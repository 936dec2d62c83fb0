/*
 * Declares no fields, so Gson maps the Data object into an empty instance.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.Registration;

public class RegistrationResponseModel {
}
