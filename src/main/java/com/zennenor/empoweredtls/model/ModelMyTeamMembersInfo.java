package com.zennenor.empoweredtls.model;

import java.io.Serializable;

public class ModelMyTeamMembersInfo implements Serializable {
}
