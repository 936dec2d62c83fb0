// Stand-in for the attendance web service: its state (seed, device requests, movements, approvals) and its endpoints.
package attendancestub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

class AttendanceData {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/uuuu"),
            DATE_IN = DateTimeFormatter.ofPattern("d/M/uuuu"), TIME = DateTimeFormatter.ofPattern("HH:mm:ss"),
            TIME_IN = DateTimeFormatter.ofPattern("H:mm[:ss]");
    private static final String DOC_TYP = "1";
    private static final Map<Integer, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put(0, "The operation accomplished successfully.");
        MESSAGES.put(1, "No data found");
        MESSAGES.put(65, "Employee number is required");
        MESSAGES.put(66, "Password is required");
        MESSAGES.put(67, "Wrong password");
        MESSAGES.put(69, "Device serial is required");
        MESSAGES.put(70, "This employee is not linked with this device");
        MESSAGES.put(72, "This device is registered to another employee");
    }

    static class Employee {
        String EMP_NO, EMP_NM, EMP_JOB_NM, PASSWORD, ATTNDNC_MOBILE_TYP, SHW_APPRV_SCR, USR_NO, MANAGER_USR_NO;
        boolean DEVICE_AUTO_APPROVE;
        JsonObject EMP_CONFIG;
        List<String> LOC_NOS = new ArrayList<>();
    }

    static class Seed {
        List<Employee> employees;
        List<JsonObject> locations;
    }

    /** A device request: CNFRM_FLG "1" pending, "2" approved. */
    static class Device {
        final Employee emp;
        String flag;

        Device(Employee emp, String flag) {
            this.emp = emp;
            this.flag = flag;
        }
    }

    /** A movement with its approval record: flag "0" new, "3" approved, "2" rejected. */
    static class Movement {
        String srl, type, flag = "0", reason = "";
        Employee emp;
        LocalDateTime at;
    }

    private final Map<String, Employee> employees = new LinkedHashMap<>();
    private final Map<String, JsonObject> locations = new LinkedHashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final List<Movement> movements = new ArrayList<>();

    AttendanceData(String seedJson) {
        Seed seed = new Gson().fromJson(seedJson, Seed.class);
        for (Employee e : seed.employees) employees.put(e.EMP_NO, e);
        for (JsonObject l : seed.locations) locations.put(l.get("LOC_NO").getAsString(), l);
    }

    synchronized boolean approveDevice(String serial) {
        Device d = devices.get(serial);
        if (d != null) d.flag = "2";
        return d != null;
    }

    /** The reply of one endpoint, or null for an unknown one. */
    synchronized Map<String, Object> call(String endpoint, JsonObject v) {
        switch (endpoint) {
            case "SaveDeviceRequest": return saveDeviceRequest(v);
            case "GetDeviceRequestData": return getDeviceRequestData(v);
            case "CheckLogin": return checkLogin(v);
            case "SaveEmpAttendance": return saveEmpAttendance(v);
            case "GetEmployeeLogs": return getEmployeeLogs(v);
            case "GetApprovalsCount":
                return reply(0, null, map("ApprovalCount", String.valueOf(approvals(v).size())));
            case "GetApprovalsDataList": return getApprovalsDataList(v);
            case "ChangeApprovalStatus": return changeApprovalStatus(v);
            default: return null;
        }
    }

    private Map<String, Object> saveDeviceRequest(JsonObject v) {
        String no = s(v, "P_EMP_NO"), password = s(v, "P_EMP_PSWRD"), serial = s(v, "P_MOBILE_SRL");
        Map<String, Object> missing = missing(no, password, serial);
        if (missing != null) return missing;
        Employee e = employees.get(no);
        if (e == null) return reply(1, null, null);
        if (!e.PASSWORD.equals(password)) return reply(67, null, null);
        Device d = devices.get(serial);
        if (d != null && d.emp != e) return reply(72, null, null);
        if (d == null) devices.put(serial, new Device(e, e.DEVICE_AUTO_APPROVE ? "2" : "1"));
        return reply(0, null, new HashMap<>());
    }

    private Map<String, Object> getDeviceRequestData(JsonObject v) {
        String serial = s(v, "P_MOBILE_SRL"), old = s(v, "P_OLD_MOBILE_SRL");
        if (serial.isEmpty() && old.isEmpty()) return reply(69, null, null);
        Device d = devices.get(serial);
        if (d == null && (d = devices.get(old)) != null && !serial.isEmpty()) devices.put(serial, devices.remove(old));
        if (d == null) return reply(0, null, map("CNFRM_FLG", "0"));
        return reply(0, null, map("CNFRM_FLG", d.flag, "EMP_NO", d.emp.EMP_NO, "EMP_NM", d.emp.EMP_NM,
                "EMP_JOB_NM", d.emp.EMP_JOB_NM, "ATTNDNC_MOBILE_TYP", d.emp.ATTNDNC_MOBILE_TYP));
    }

    private Map<String, Object> checkLogin(JsonObject v) {
        String no = s(v, "P_EMP_NO"), password = s(v, "P_EMP_PSWRD"), serial = s(v, "P_MOBILE_SRL");
        Map<String, Object> missing = missing(no, password, serial);
        if (missing != null) return missing;
        Device d = devices.get(serial);
        if (d == null || !"2".equals(d.flag) || !d.emp.EMP_NO.equals(no)) return reply(70, null, null);
        if (!d.emp.PASSWORD.equals(password)) return reply(67, null, null);
        List<JsonObject> locs = d.emp.LOC_NOS.stream().map(locations::get).filter(Objects::nonNull).collect(Collectors.toList());
        return reply(0, null, map("EMP_CONFIG", d.emp.EMP_CONFIG, "LOC_CONFIG", locs,
                "SHW_APPRV_SCR", d.emp.SHW_APPRV_SCR, "USR_NO", d.emp.USR_NO));
    }

    private Map<String, Object> saveEmpAttendance(JsonObject v) {
        String no = s(v, "P_EMP_NO"), type = s(v, "P_FP_FUNC_BTN"), loc = s(v, "P_LOC_NO");
        String date = s(v, "P_ATTNDNC_DATE"), time = s(v, "P_ATTNDNC_TIME");
        if (no.isEmpty()) return reply(65, null, null);
        Employee e = employees.get(no);
        if (e == null) return reply(1, null, null);
        if (!type.equals("1") && !type.equals("2")) return reply(10, "Movement type must be 1 (sign in) or 2 (sign out)", null);
        if (loc.isEmpty() && "1".equals(s(e.EMP_CONFIG, "USE_ATTNDC_LOC"))) return reply(10, "A location is required", null);
        if (!loc.isEmpty() && !e.LOC_NOS.contains(loc)) return reply(10, "Location " + loc + " is not allowed for this employee", null);
        Movement m = new Movement();
        m.srl = String.valueOf(movements.size() + 1);
        m.emp = e;
        m.type = type;
        m.at = date.isEmpty() || time.isEmpty() ? LocalDateTime.now().withNano(0)
                : LocalDateTime.of(LocalDate.parse(date, DATE_IN), LocalTime.parse(time, TIME_IN));
        movements.add(m);
        return reply(0, null, null);
    }

    private Map<String, Object> getEmployeeLogs(JsonObject v) {
        String no = s(v, "P_EMP_NO");
        if (no.isEmpty()) return reply(65, null, null);
        LocalDate from = date(v, "P_F_DATE"), to = date(v, "P_T_DATE");
        List<Map<String, Object>> events = sorted(movements).stream()
                .filter(m -> m.emp.EMP_NO.equals(no) && within(m.at.toLocalDate(), from, to))
                .map(m -> map("ATTNDNC_DATE", DATE.format(m.at), "ATTNDNC_TIME", TIME.format(m.at), "FP_FUNC_BTN", m.type))
                .collect(Collectors.toList());
        return reply(events.isEmpty() ? 1 : 0, null, map("Events", events));
    }

    /** The approval records of manager P_USR_NO, by date range, employee code range and P_APPRVD_FLG. */
    private List<Movement> approvals(JsonObject v) {
        String usr = s(v, "P_USR_NO"), flag = s(v, "P_APPRVD_FLG"), fromEmp = s(v, "P_F_EMP_CODE"), toEmp = s(v, "P_T_EMP_CODE");
        LocalDate from = date(v, "P_F_DATE"), to = date(v, "P_T_DATE");
        return sorted(movements).stream().filter(m -> !usr.isEmpty() && usr.equals(m.emp.MANAGER_USR_NO)
                && (flag.isEmpty() || flag.equals(m.flag)) && within(m.at.toLocalDate(), from, to)
                && (fromEmp.isEmpty() || m.emp.EMP_NO.compareTo(fromEmp) >= 0)
                && (toEmp.isEmpty() || m.emp.EMP_NO.compareTo(toEmp) <= 0)).collect(Collectors.toList());
    }

    private Map<String, Object> getApprovalsDataList(JsonObject v) {
        List<Movement> all = approvals(v);
        int first = Math.max(row(v, "P_S_ROW", 1), 1) - 1, last = Math.min(row(v, "P_E_ROW", all.size()), all.size());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Movement m : first < last ? all.subList(first, last) : Collections.<Movement>emptyList()) {
            Employee manager = employees.values().stream().filter(e -> e.USR_NO.equals(m.emp.MANAGER_USR_NO)).findFirst().orElse(null);
            rows.add(map("APPRVD_SRL", "1", "DOC_NO", m.srl, "DOC_TYP", DOC_TYP, "DOC_SRL", m.srl, "ORDR_NO", "1",
                    "DOC_TYP_NM", "Attendance movement", "EMP_NM", m.emp.EMP_NM, "ATTNDNC_DATE", DATE.format(m.at),
                    "ATTNDNC_TIME", TIME.format(m.at), "FP_FUNC", m.type, "TYP_NO_NM", m.type.equals("1") ? "Sign in" : "Sign out",
                    "APPRVD_NO", m.emp.MANAGER_USR_NO, "APPRVD_NO_NM", manager == null ? "" : manager.EMP_NM,
                    "APPRVD_FLG", m.flag, "P_APPRVD_DOC_DSC", m.reason));
        }
        return reply(0, null, map("Approvals", rows));
    }

    /** Decides new records of this manager; any other comes back in ChangeResults with its reason. */
    private Map<String, Object> changeApprovalStatus(JsonObject v) {
        String usr = s(v, "P_USR_NO");
        List<Map<String, Object>> failed = new ArrayList<>();
        if (v.has("ChangeApprovals") && v.get("ChangeApprovals").isJsonArray()) {
            for (JsonElement element : v.getAsJsonArray("ChangeApprovals")) {
                JsonObject c = element.getAsJsonObject();
                String srl = s(c, "P_DOC_SRL"), flag = s(c, "P_APPRVD_FLG");
                Movement m = movements.stream().filter(x -> x.srl.equals(srl) && DOC_TYP.equals(s(c, "P_DOC_TYP"))).findFirst().orElse(null);
                String error = m == null ? "Record not found"
                        : usr.isEmpty() || !usr.equals(m.emp.MANAGER_USR_NO) ? "You are not allowed to approve this record"
                        : !m.flag.equals("0") ? "Record is already " + (m.flag.equals("3") ? "approved" : "rejected")
                        : !flag.equals("2") && !flag.equals("3") ? "Unknown approval flag " + flag : null;
                if (error != null) failed.add(map("DOC_SRL", srl, "EXP_MSG", error));
                else {
                    m.flag = flag;
                    m.reason = s(c, "P_APPRVD_DOC_DSC");
                }
            }
        }
        return reply(0, null, map("ChangeResults", failed));
    }

    private static Map<String, Object> missing(String no, String password, String serial) {
        return no.isEmpty() ? reply(65, null, null) : password.isEmpty() ? reply(66, null, null)
                : serial.isEmpty() ? reply(69, null, null) : null;
    }

    static Map<String, Object> reply(int errNo, String errMsg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        if (data != null) reply.put("Data", data);
        reply.put("Result", map("ErrNo", errNo, "ErrMsg", errMsg != null ? errMsg : MESSAGES.get(errNo)));
        return reply;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static LocalDate date(JsonObject v, String key) {
        String d = s(v, key);
        return d.isEmpty() ? null : LocalDate.parse(d, DATE_IN);
    }

    private static int row(JsonObject v, String key, int otherwise) {
        String r = s(v, key);
        return r.isEmpty() ? otherwise : (int) Double.parseDouble(r);
    }

    private static boolean within(LocalDate d, LocalDate from, LocalDate to) {
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    private static List<Movement> sorted(List<Movement> list) {
        List<Movement> copy = new ArrayList<>(list);
        copy.sort(Comparator.comparing(m -> m.at));
        return copy;
    }
}
